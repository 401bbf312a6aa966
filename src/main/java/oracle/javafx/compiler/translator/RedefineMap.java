/*
 * Queues freshly compiled class bytes, keyed by dotted class name, while the IDE debugger has an
 * active session, so that they can be handed over in one batch for hot redefinition. Each
 * redefineClass overload first marks its output as compiled with the build system. Only when a
 * debug session is running does it then read or copy the bytes and store them. redefineClassMap
 * later passes the whole map to the debugger for a project and empties it. The map is the only
 * state these calls share, so a second entry for the same class name replaces the earlier bytes
 * until the next flush.
 */
package oracle.javafx.compiler.translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import oracle.ide.model.Project;
import oracle.ide.runner.Debugger;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.ojc.interfaces.Storage;

class RedefineMap {

    /**
     * Dotted class name to class file bytes queued since the last flush; created by the
     * constructor and emptied after each flush.
     */
    HashMap         redefineMap;

    private void init() {
        redefineMap = new HashMap();
    }

    /**
     * Reads the whole file into a new array sized from available(). Returns null for an empty
     * file, or when an I/O error occurs, which is logged with no source position.
     */
    private byte[] fileToBuffer(
        String         file,
        Translator.Log log
    ) {

        File        f = new File(file);
        try (FileInputStream fis = new FileInputStream(f)) {
            int len = fis.available();           
            // An empty file gives null, and both callers then skip queuing the class.
            if (len <= 0 ) {
                return null;
            }
            byte classBuffer[] = new byte[len]; 
            fis.read(classBuffer);
            return classBuffer;
        } catch (IOException io) {
            log.error( null, 0, 0, 0, "can't redefine " + file );
        }
        return null;
    }

    /**
     * Uses the first len bytes of buffer when it is given, otherwise the file at the storage path.
     */
    void redefineClass(
        Storage          storage,
        String           qualifiedClassName,
        byte[]           buffer,
        int              len,
        Translator.Log   log) {

        String          path = storage.getPath();
        byte[]          classBuffer = null;

        // Marking as compiled happens whether or not a debug session is running.
        UnifiedBuildSystem.getInstance().markCompiled(path);
        Debugger        debugger = Debugger.getDebugger();

        if ((debugger != null) && debugger.isDebugging()) {
            // while a debugging session exists, queue the class bytes
            // for a redefine (hotswap) of the class.
            if (buffer == null) {
                classBuffer = fileToBuffer(path, log);
            } else {
                // Copying into a new array lets the caller reuse its buffer without changing the
                // queued bytes.
                classBuffer = new byte[len];
                System.arraycopy(buffer, 0, classBuffer, 0, len);
            }
            if (classBuffer != null) {
                redefineMap.put(qualifiedClassName,classBuffer);
            }
        }
    }

    /**
     * Here className is a class file path under outDir, and the dotted class name is derived from
     * it.
     */
    void redefineClass(
        String           className       ,
        String           outDir         ,
        Translator.Log   log) {

        UnifiedBuildSystem.getInstance().markCompiled(className);
        Debugger        debugger = Debugger.getDebugger();

        if ((debugger != null) && debugger.isDebugging()) {
            // while a debugging session exists, queue the class bytes
            // for a redefine (hotswap) of the class.
            byte[] classBuffer = fileToBuffer(className, log);
            // For example, with outDir "/out" and a '/' separator, "/out/a/B.class" becomes
            // "/a/B.class", then "a/B.class", then "a/B", then "a.B".
            String c = className;
            if (c.startsWith(outDir)) {
               c = c.substring(outDir.length());
            }
            if ((c.length() >  0) && 
                (c.charAt(0) == File.separatorChar) ) {
               c = c.substring(1);
            }
            if (c.endsWith(".class")) {
                c = c.substring(0, c.length()-6);
            }
            c = c.replace(File.separatorChar, '.');
            if (classBuffer != null) {
                redefineMap.put(c,classBuffer);
            }           
        }
    }

    /**
     * Does nothing when nothing is queued; otherwise sends the batch and clears it so the same
     * bytes are not redefined again on the next flush.
     */
    void redefineClassMap(
        Project        prj) {
    
        if ((redefineMap != null) && (redefineMap.size() > 0)) {
            
            Debugger        debugger = Debugger.getDebugger();
            
            debugger.redefineClasses(prj, redefineMap);
            redefineMap.clear();
        }
    }

    RedefineMap() {
        init();
    }
}
