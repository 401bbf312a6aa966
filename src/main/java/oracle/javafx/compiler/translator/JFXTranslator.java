/*
 * Builds .fx sources by running javafxc as an external process and feeding its output back into
 * the IDE build. translate first loads and updates dependency data, which widens the given sources
 * to the modified files plus their dependants. runJavafxcProcess then builds a command line from
 * the project's VM options, compiler options, encoding, class path, source path and output
 * directory, and writes the source list to a shared temporary argument file. JavafxcLogInfo
 * buffers the process output, and after the process exits it parses it line by line into errors,
 * warnings, progress messages and written-class notifications for a RedefineMap. Dependency data
 * is saved only when the run succeeds without adding log errors.
 */
package oracle.javafx.compiler.translator;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Ide;
import oracle.ide.index.QueryCriteria;
import oracle.ide.layout.ViewId;
import oracle.ide.log.AbstractLogPage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.Assert;
import oracle.javatools.util.PlatformUtils;
import oracle.jdeveloper.compiler.BuildSystemConfiguration;
import oracle.jdeveloper.compiler.CompArb;
import oracle.jdeveloper.compiler.DependencyProvider;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.compiler.SourceMap;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.compiler.CompilerOptionManager;
import oracle.ojc.compiler.Scanner;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.FileStorage;

/**
 * Presents itself as the JFX translator that turns .fx inputs into .class outputs; needToBuild
 * always answers false and setParameter rejects every call.
 */
public class JFXTranslator implements Translator {

    private static final String CLASS_EXT = ".class";
    /**
     * Set through setLog and read by translate and, through getLog, by JFXIdeEnv; translate
     * dereferences it directly, so it must be set before a build.
     */
    private oracle.jdeveloper.compiler.Translator.Log _log;

    /**
     * Returns a raw ArrayList of capacity one holding o, the form in which the input and output
     * types are reported.
     */
    private static final ArrayList singletonArrayList (Object o) {
        ArrayList l = new ArrayList(1);
        l.add(o);
        return l;
    }

    @Override
    public String getName () {
        return "JFX";
    }

    @Override
    public ArrayList getInputTypes () {
        return singletonArrayList(".fx");
    }

    @Override
    public ArrayList getOutputTypes () {
        return singletonArrayList(CLASS_EXT);
    }

    @Override
    public boolean canBuild (Storage store) {
        // Decides by file name suffix alone and case-sensitively, so "A.FX" is not accepted.
        return store.getName().endsWith(".fx");
    }

    @Override
    public boolean needToBuild (Storage store) {
        return false;
    }

    @Override
    public void setProject (Project project) {
    }

    @Override
    public void updateProject (Project project) {
        // nothing
    }

    @Override
    public void setParameter (String name, String value) {
        throw new UnsupportedOperationException();
    }

    public void setLog (oracle.jdeveloper.compiler.Translator.Log log) {
        _log = log;
    }

    /**
     * Package-level access to the log, which JFXIdeEnv hands to the RedefineMap when classes are
     * written.
     */
    static Translator.Log getLog (JFXTranslator translator) {
        return translator._log;
    }

    /**
     * Shared by all instances and created on the first run in the JVM. Each run overwrites it with
     * the current source list, and it is deleted when the JVM exits.
     */
    private static File tmpJavafxcFile = null;

    /**
     * Adds "-d" and the output path, quoted if needed, when cmd is non-null, and creates the
     * directory if it is missing. Without a configured output directory, the folder holding the
     * project file is used; for example, a project at /w/app/app.jpr compiles into /w/app.
     */
    private static File processOutputDirectory (Project prj, ArrayList cmd) {
        // Calculate the output directory; without one, use the project's directory
        URL outUrl = JavaProject.getInstance(prj).getOutputDirectory();
        File outFile =
            (outUrl != null) ?
            new File(outUrl.getPath()) :
            new File(prj.getURL().getPath()).getParentFile();

        if (cmd != null) {
            cmd.add("-d");
            cmd.add(stringize(outFile.getPath()));
        }
        if (!outFile.exists())
            outFile.mkdirs();

        return outFile;
    }

    /**
     * Adds double quotes only when the string holds a space or tab: C:\My Files becomes "C:\My
     * Files", while /tmp/out is returned unchanged.
     */
    private static String stringize (String str) {
        return (str.indexOf(' ') < 0 && str.indexOf('\t') < 0) ? str : "\"" + str + "\"";
    }

    /**
     * Logs a message, mapping its location through the source's 'sourceMap' information if any
     */
    private  void logMessage (Translator.Log log, Storage source, int pos, int errCode, String errMsg, boolean error) {
        // pos is an ojc Scanner position; it is decoded into a line and column first, and the
        // source map, if any, then works on that pair. translateLocation updates data in place,
        // and source is replaced by whatever stor holds afterwards, which stays null if the map
        // sets none.
        int line = Scanner.positionToLine(pos);
        int col  = Scanner.positionToColumn(pos);
        if (source != null) {
            SourceMap sourceMap = (SourceMap) source.getProperty("sourceMap");
            if (sourceMap != null) {
                // Map error location to the user-visible location
                int[] data   = new int[] { line, col};
                Storage[] stor = new Storage[] { null};
                boolean translated = sourceMap.translateLocation(data, stor);
                line   = data[0];
                col    = data[1];
                source = stor[0];
                // for JSP's we use the real file location
                if (source != null && J2eeSettings.isCompilableJsp(source.getName()) && log instanceof IdeLog) {
                    // log only mapped messages, except Error, which is better to be shown
                    if (!translated && !error) return;
                    // For a compilable JSP, the mapped path is resolved against the project's HTML
                    // root directory, and the storage is swapped for that real file only when the
                    // file exists.
                    Project project = ((IdeLog)log).getProject();
                    if (project != null) {
                        URL htmlRootDirURL = J2eeSettings.getInstance(project).getHtmlRootDirectory();
                        String path = source.getPath();
                        URL newPathURL = URLFactory.newURL(htmlRootDirURL, path);
                        String newPath = URLFileSystem.getPlatformPathName(newPathURL);
                        File f = new File(newPath);
                        if (f.exists())
                            source = Helpers.createFileStorage(f);
                    }
                }
            }
        }
        // Both branches receive the possibly mapped source, line and column; a null source is
        // passed on unchanged.
        if (error)
            log.error(source, line, col, errCode, errMsg);
        else
            log.warning(source, line, col, errCode, errMsg);
    }

    /**
     * Lets other classes in the package, such as JFXLog2 and JFXIdeEnv's partners, reach the
     * private instance method through a given translator.
     */
    static void logMessage (JFXTranslator translator, Translator.Log log, Storage source, int pos, int errCode, String errMsg, boolean error) {
        translator.logMessage(log, source, pos, errCode, errMsg, error);
    }

    private class TranslatorErrorReporter implements ErrorReporter {
        private final Map<String, Storage> storages;
        private int errorCount;

        TranslatorErrorReporter(Map<String, Storage> storages) {
            this.storages = storages;
        }
        
        private int getErrorCount() {
            return errorCount;
        }

        public void report(Collection<String> messages) {
        }
    }
    /**
     * Log page attached to the javafxc SimpleProcess. log only collects raw output in sb and
     * checks for interruption. writeToLogOnce, called after the process exits, takes complete
     * lines from sb and sends each to the IDE log or the output window.
     */
    class JavafxcLogInfo extends AbstractLogPage {

        final StringBuffer   sb;
        final String         outPath;
        final SimpleProcess  javafxcProcess;
        /**
         * Counts consumed lines; the first one is treated as the echoed command line.
         */
        int                  logLine;
        boolean              reallyVerboseOutput;
        /**
         * Set by the first parsing line; until then, lines that match nothing are treated as
         * startup output.
         */
        boolean              startedParsing;
        /**
         * Makes only the first startup error line go to the IDE log as an error; later ones go to
         * the output window only.
         */
        boolean              errorsAtStartup;
        private Pattern      javafxcErrorPattern;
        private Pattern      javafxcWarningPattern;
        private Pattern      javafxcOutFilePattern;
        private Pattern      javafxcParsingFilePattern;
        /**
         * Maps forward-slash paths to the storages that carry a sourceMap property, so paths
         * reported by javafxc lead back to those storages.
         */
        private final HashMap sourceMapFiles;
        private final Translator.Log log;
        private final RedefineMap rm;

        JavafxcLogInfo (String outputPath, SimpleProcess process, boolean reallyVerboseOutput, HashMap sourceMapFiles, Translator.Log log, RedefineMap rm) {
            super(new ViewId("BuildSystemJavafxcBufferPage", "BuildSystemJavafxcBufferPage"), null, false);
            this.rm = rm;
            this.log = log;
            this.sourceMapFiles = sourceMapFiles;
            
            initPatterns();
            sb                  = new StringBuffer();
            logLine             = 0;
            outPath             = outputPath;
            javafxcProcess      = process;
            this.reallyVerboseOutput = reallyVerboseOutput;
            startedParsing      = false;
            errorsAtStartup     = false;
        }

        private void initPatterns() {
            javafxcErrorPattern       = Pattern.compile("^(.*):([0-9A-Za-z]+):(.*)$");
            // Matches lines of the form "prefix: [Tag] text:more", where the prefix has no bracket
            // and the tag is letters only.
            javafxcWarningPattern     = Pattern.compile("^([^\\[]+): \\[([\\p{javaLowerCase}\\p{javaUpperCase}]+)\\] (.+):(.+)");
            // The wrote and parsing lines only appear with -verbose. Only paths ending in .fx or
            // .java match the parsing pattern.
            javafxcOutFilePattern     = Pattern.compile("^\\[wrote (.*\\.class)\\]$");
            javafxcParsingFilePattern = Pattern.compile("^\\[parsing started (.*\\.(?:fx|java))\\]$");
        }
        
        /**
         * Looks the path up with forward slashes, so a reported a\B.fx finds the storage stored
         * under a/B.fx; otherwise a plain FileStorage is made on the reported path.
         */
        private Storage getSourceFile(String sourceFile) {
            Storage source = (Storage)sourceMapFiles.get(sourceFile.replace('\\','/'));
            if (source == null)
                source = new FileStorage(new File(sourceFile));
            return source;
        }

        @Override
        public void log(Object msg) {
            // Only buffers the text; nothing reaches the IDE log while the process runs, because
            // lines are split later by writeToLogOnce.
            sb.append(msg.toString());
            checkForTermination();
        }

        public void writeToLogOnce() {
            for (String line; (line = getLine(sb)) != null; ) {
                // The first complete line adds the save-before-compile error when that IDE option
                // is off, is printed after a header when compile progress is shown, and is then
                // skipped.
                if (++logLine == 1) {
                    if (!Ide.getEnvironOptions().getSaveBeforeCompile()) {
                        log.error(null, 0, 0, 0, CompArb.getString(102));
                    }
                    if (UnifiedBuildSystem.showCompileProgress) {
                        JCompiler.getInstance().getOutputLog().log(CompArb.getString(15)+"\n");
                        //write the javafxcString command out the first time
                        JCompiler.getInstance().getOutputLog().log(line+"\n");
                    }
                    continue;
                }
                // Joins the line with a following "symbol  : " line by replacing the last word
                // symbol with the text after that ten-character prefix. For example, "A.fx:3:
                // cannot find symbol" plus "symbol  : variable x" becomes "A.fx:3: cannot find
                // variable x".
                if (line.endsWith(" cannot find symbol")) {
                    String newLine = getLine(sb);
                    if (newLine != null && newLine.startsWith("symbol  : ")) {
                        line = line.substring(0, line.lastIndexOf("symbol")) + newLine.substring(10);
                    }
                }
                // The next line is appended directly, with no separator.
                if (line.endsWith(" Invalid assignment")) {
                    String newLine = getLine(sb);
                    if (newLine != null) {
                        line = line + newLine;
                    }
                }
                Matcher matcher = javafxcErrorPattern.matcher(line);
                if (matcher.matches()) {
                    int lineno;
                    try {
                        lineno = Integer.parseInt(matcher.group(2));
                    } catch (NumberFormatException e) {
                        lineno = 0;
                    }
                    String errmsg = matcher.group(3);
                    // Messages starting with " warning:" are warnings, and substring(9) strips
                    // that nine-character prefix before logging.
                    boolean isError = !errmsg.startsWith(" warning:");
                    String newLine = getLine(sb);
                    int columnNumber = 0; 
                    // move to line with position marker
                    while (newLine != null && newLine.indexOf("^") < 0)
                        newLine = getLine(sb);
                    // The column is the caret's index plus one, so a caret at index 4 gives column
                    // 5; if no caret line remains, the column stays 0. Lines passed over while
                    // searching for the caret are not handled on their own.
                    if (newLine != null) {
                        columnNumber = newLine.indexOf("^");
                        if (columnNumber >= 0) ++columnNumber;
                    }
                    // The line and column are packed into a Scanner position so that logMessage
                    // can decode them and apply any source map; the error code here is 0.
                    logMessage(log, getSourceFile(matcher.group(1)), Scanner.lineColumnToPosition(lineno, columnNumber), 0, isError? errmsg : errmsg.substring(9), isError);
                } else if ((matcher = javafxcOutFilePattern.matcher(line)).matches()) {
                    String classFile = matcher.group(1);
                    // Each written class is recorded with the output directory in the RedefineMap;
                    // the whole map is applied to the project after the process ends.
                    rm.redefineClass(classFile, outPath, log);
                    if (UnifiedBuildSystem.showCompileProgress)
                        JCompiler.getInstance().getOutputLog().log("  writing "+classFile+"\n");
                } else if ((matcher = javafxcParsingFilePattern.matcher(line)).matches()) {
                    // Marks the file translated and clears its earlier messages, so only this
                    // run's errors for it stay in the log.
                    startedParsing = true;
                    String fname = matcher.group(1);
                    Storage source = getSourceFile(fname);
                    UnifiedBuildSystem.getInstance().markTranslated(this, source);
                    log.clear(source);
                    if (UnifiedBuildSystem.showCompileProgress) {
                        if (fname != null) {
                            fname = fname.replace('/', File.separatorChar);
                        }
                        JCompiler.getInstance().getOutputLog().log("  compiling "+fname+"\n");
                    }
                } else if ((matcher = javafxcWarningPattern.matcher(line)).matches()) {
                    // Because the error pattern is tried first, only lines that fail it arrive
                    // here; they are logged as warnings without a source or position.
                    log.warning(null, 0, 0, 0, line);
                } else if (line.startsWith("javafxc:")) {
                    // something else in text error, should by in the log
                    log.error(null, 0, 0, 0, line);
                    JCompiler.getInstance().getOutputLog().log(line+"\n");
                } else if (line.startsWith("javafxc ")) {
                    // Other lines starting with "javafxc " go only to the output window.
                    JCompiler.getInstance().getOutputLog().log(line+"\n");
                } else if (line.startsWith("[")) {
                    // Other bracketed lines are shown only when the user's own options include
                    // -verbose, not when -verbose was added just for progress display.
                    if (reallyVerboseOutput)
                        JCompiler.getInstance().getOutputLog().log(line+"\n");
                } else if (!startedParsing && (line.startsWith("Could ") || line.startsWith("Error") || line.startsWith("Unrecognized") || line.startsWith("Invalid"))) {
                    if (!errorsAtStartup)
                        log.error(null, 0, 0, 0, line);
                    errorsAtStartup = true;
                    JCompiler.getInstance().getOutputLog().log(line+"\n");
                } else if (!startedParsing) {
                    // Any other line before parsing starts is echoed; after parsing starts, lines
                    // that match nothing are ignored.
                    JCompiler.getInstance().getOutputLog().log(line+"\n");
                }
            }
        }
        /**
         * Removes the first newline-terminated line from sb and returns it with trailing CR and LF
         * characters trimmed; "a\r\nb" yields "a" and leaves "b". It returns null while no newline
         * is buffered, so a final line with no newline is not returned.
         */
        private String getLine(StringBuffer sb) {
            int i;
            if ((i = sb.indexOf("\n")) >= 0) {
                int j = i;
                char c = sb.charAt(i);
                while (j >= 0 && (c == '\r' || c == '\n'))
                    if (--j >= 0)
                        c = sb.charAt(j);
                String result = sb.substring(0, j + 1);
                sb.delete(0, i + 1);
                return result;
            }
            return null;
        }

        /**
         * When the calling thread is interrupted, a new thread terminates the external process
         * while holding the process object's monitor.
         */
        private void checkForTermination() {
            if (Thread.currentThread().isInterrupted()) {
                new Thread() {
                    public void run() {
                        synchronized(javafxcProcess) {
                            if (javafxcProcess != null)
                                javafxcProcess.getRunProcess().terminate();
                        }
                    }
                }.start();
            }
        }

        /**
         * The page has no GUI; show and requestShow do nothing, and isVisible always answers true.
         */
        public Component getGUI() {return null;}
        protected void requestShow() {}
        public void show() {}
        public boolean isVisible() {return true;}
    }
    /**
     * Returns 0 on a zero exit code; otherwise it returns the log's error count, or 1 if that
     * count is zero, so exit code 2 with three logged errors returns 3. Arguments are added in a
     * fixed order: executable, -J VM options, Javac options, an optional -verbose, encoding, class
     * path, source path, output directory and finally the @ argument file.
     */
    private int runJavafxcProcess (Project jprj, CompilerOptionManager optionManager, ArrayList sources, Translator.Log log) {

        RedefineMap rm = new RedefineMap();

        // Holds the sources that carry a sourceMap, keyed by forward-slash path, for the log
        // page's path lookups.
        HashMap sourceMapFiles = new HashMap();
        // Determine the javafxc command
        ArrayList cmd = new ArrayList(15 + sources.size());
        BuildSystemConfiguration buildSysConfig = BuildSystemConfiguration.getInstance(jprj);
        String javafxcString;
        try {
            javafxcString = "javafxc";
            cmd.add(javafxcString);
        } catch (Throwable t) {
            System.out.println("error: unable to determine javafxc path");
            return 1;
        }

        // Each whitespace-separated out-of-process Java option becomes its own -J argument, so
        // "-Xmx512m -ea" adds -J-Xmx512m and -J-ea.
        StringTokenizer vmArgs = new StringTokenizer(buildSysConfig.getOutOfProcessJavaOptions());
        while(vmArgs.hasMoreTokens()) {
            cmd.add("-J"+vmArgs.nextToken());
        }
        // Records whether the user passed -verbose; the flag later decides whether bracketed
        // output lines are shown.
        boolean reallyVerboseOutput = false;
        String composite[] = optionManager.getCompilerOptionsAsArray("Javac");
        for (int i=0;i < composite.length; i++) {
            String c = composite[i];
            if (c.equals("-verbose")) {
                reallyVerboseOutput = true;
            }
            cmd.add(c);
        }
        if (UnifiedBuildSystem.showCompileProgress && !reallyVerboseOutput) {
            cmd.add("-verbose");
        }
        // Setup the environment information
        cmd.add("-encoding");
        cmd.add(buildSysConfig.getCurrentEncoding());

        cmd.add("-classpath");
        // Path lists are joined with the platform path separator and quoted by stringize when they
        // contain whitespace.
        cmd.add(stringize(Helpers.urlPathAndDependantPathToString(PathsConfiguration.getInstance(jprj).getClassPath(), sources, File.pathSeparator)));
 
        cmd.add("-sourcepath");
        cmd.add(stringize(Helpers.urlPathToString(PathsConfiguration.getInstance(jprj).getSourcePath(), File.pathSeparator)));

        String outPath = processOutputDirectory(jprj, cmd).getPath();

        try {
            if (tmpJavafxcFile == null) {
                tmpJavafxcFile = File.createTempFile("javafxc", null, null);
                tmpJavafxcFile.deleteOnExit();
            }
            
            BufferedWriter bw = new BufferedWriter(new FileWriter(tmpJavafxcFile), 16*1024);
            // On Windows, when the configuration reports JDK 1.5, package-info.java entries keep
            // backslashes; every other path is written with forward slashes.
            boolean isBuggedJavafxc = PlatformUtils.isWindows() && buildSysConfig.isJDK15();

            for (int i = 0; i < sources.size(); ++i) {
                Storage stor = (Storage)sources.get(i);
                String storPath = stor.getPath();
                if (isBuggedJavafxc && stor.getName().equals("package-info.java"))
                    bw.write(stringize(storPath).replace('/','\\')); //Windows issue with package-info.java
                else
                    bw.write(stringize(storPath).replace('\\','/'));
                bw.write("\n");

                if (stor.getProperty("sourceMap") != null)
                    sourceMapFiles.put(storPath.replace('\\','/'), stor);
            }
            
            // Closing flushes the 16 KB buffer, so the full list is on disk before javafxc reads
            // the @ file.
            bw.close();
            cmd.add(stringize("@"+tmpJavafxcFile.getPath()));

        } catch (Throwable t) {
            System.out.println("error: unable to run javafxc as an external process: " + t);
            return 1;
        }
        String[] javafxcCmd = (String[])cmd.toArray(new String[cmd.size()]);
        SimpleProcess javafxcProcess = new SimpleProcess(javafxcCmd);
        // The process stays out of the IDE's process folder and terminate menu; interruption is
        // handled through the log page's termination check instead.
        javafxcProcess.setAddToProcessesFolder(false);
        javafxcProcess.setAddToTerminateMenu(false);
        JavafxcLogInfo javafxcLogInfo = new JavafxcLogInfo(outPath, javafxcProcess, reallyVerboseOutput, sourceMapFiles, log, rm);
        javafxcProcess.setLogPage(javafxcLogInfo);

        // wait for the process completion before processing its output
        int resCode = javafxcProcess.execAndWait();
        // Output is parsed once, after exit, so all messages and class redefinitions are handled
        // together.
        javafxcLogInfo.writeToLogOnce();

        // Cleanup
        synchronized(javafxcProcess) {
          javafxcProcess = null;
        }

        // A negative result code adds a general error with no source to the log.
        if (resCode < 0)
            log.error(null, 0, 0, 0, "Compilation adopted by user");

        // Applies, for this project, the class redefinitions collected from the [wrote ...] lines.
        rm.redefineClassMap(jprj);
        return (resCode == 0) ? resCode : (log.nerrors()>0) ? log.nerrors() : 1;
    }

    /**
     * Modify ArrayList to include additional dependants from file 'depFile'
     */
    private ArrayList checkDependencies(DependencyProvider dp, File depFile, Project jprj, ArrayList sources, boolean rebuild) {
        // 1. Load dependencies
        if (depFile.exists()) {
            // A missing file skips loading; an IOException while reading makes the provider start
            // over through reinit.
            try {
                FileInputStream is = new FileInputStream(depFile);
                dp.load(is, false);
            } catch (IOException e) {
                dp.reinit();
            }
        }

        // 2. Initialize the list of files and the list of URLs
        ArrayList urlList = new ArrayList();
        // The candidate list starts with every .fx file the project indexer finds, not only the
        // given sources.
        getFxSourceFiles(jprj, urlList);
        // Maps each given source's file URL to its storage, so results from the dependency
        // provider can be turned back into the original objects.
        HashMap<URL,Storage> sourceMap = new HashMap(sources.size());
        for (int i = 0; i < sources.size(); ++i) {
            Storage s = (Storage)sources.get(i);
            String p = s.getPath();
            URL url = URLFactory.newFileURL(p);
            sourceMap.put(url, s);
            // Generated .java sources are added once each when their preprocessor_generated_file
            // property is the Boolean.TRUE instance.
            if (p.endsWith(".java") && s.getProperty("preprocessor_generated_file") == Boolean.TRUE &&
                !urlList.contains(url)) {
                urlList.add(url);
            }
        }
        // 3. Update dependencies
        try {
            // On an IOException urlList keeps the full candidate list, and the error is only
            // printed.
            urlList = dp.updateData(urlList, rebuild, true, sourceMap);
        } catch (IOException e) {
            (new Exception("dependency provider error", e)).printStackTrace();
        }
        // 4. Collect all dependents
        // Now urlList contains only modified files, add to 'sources' all dependent_files + modified files
        sources.clear();
        // Given sources keep their own storage objects, so properties such as sourceMap are kept;
        // other URLs are wrapped in new FileStorage objects.
        for (Iterator<URL> it = (rebuild ? urlList : dp.getDependants(urlList, true)).iterator(); it.hasNext();) {
            URL url = it.next();
            Storage stor = sourceMap.get(url);
            if (stor != null)
                sources.add(stor);
            else
                sources.add(new FileStorage(new File(url.getPath())));
        }

        return sources;
    }

    private void getFxSourceFiles(Project prj, ArrayList result) {
        QueryCriteria criteria = new QueryCriteria();
        criteria.put("file.extension",".fx");
        URL[] urls = Helpers.getUrlsThroughIndexer(prj,criteria);
        for (URL url : urls) {
            result.add(url);
        }
    }

    /**
     * With an output directory, the result is the project file name with its extension replaced,
     * placed in that directory; app.jpr becomes <out>/app.cdi_javac when javac_depinfo is true.
     * Otherwise the file sits beside the project file.
     */
    private static File getCdiFile (Project prj, boolean javac_depinfo) {
        String ext = javac_depinfo ? ".cdi_javac" : ".cdi";
        URL prjURL = prj.getURL();
        URL outURL = JavaProject.getInstance(prj).getOutputDirectory();
        if (outURL != null) {
            String outPathName = new File(outURL.getPath()).getPath();
            String prjPathName = URLFileSystem.getFileName(prjURL);
            return new File(outPathName, replaceExt(prjPathName, ext));
        } else
        {
            String prjPathName = URLFileSystem.getPlatformPathName(prjURL);
            return new File(replaceExt(prjPathName, ext));
        }
    }

    /**
     * The text after the last dot is dropped only if no separator follows it: with "/" as
     * separator, /a/c.jpr becomes /a/c plus newExt, while /a.b/c only gets newExt appended.
     */
    private static String replaceExt (String name, String newExt) {
        int lastDot = name.lastIndexOf('.');
        if (lastDot < 0) lastDot = name.length();
        if (name.indexOf(File.separatorChar, lastDot) < 0) name = name.substring(0, lastDot);
        return name + newExt;
    }
    
    /**
     * Returns 0 when javafxc succeeds or nothing needs building, and 1 otherwise. Marking in the
     * unified build system begins before dependency analysis. The error count is taken just before
     * the run, so dependency data is saved only when javafxc exits with 0 and adds no errors;
     * otherwise the previous file stays for the next build.
     */
    @Override
    public int translate (Project prj, boolean rebuild, ArrayList sources, ArrayList results) {
        
        UnifiedBuildSystem.getInstance().beginMarking(this);
        final oracle.jdeveloper.compiler.Translator.Log log = this._log;
        CompilerOptionManager optionManager = CompilerOptionManager.getInstance(prj);

        File depFile = getCdiFile(prj, true);
        
        DependencyProvider dp = new DependencyProvider();
        Assert.println("**** rebuild value is "+rebuild);
        sources = checkDependencies(dp, depFile, prj, sources, rebuild);

        // An empty list after dependency analysis logs a message and returns success without
        // starting javafxc.
        if (sources.size() <= 0) {
          JCompiler.getInstance().getOutputLog().log(CompArb.getString(77)+"\n");
          return 0;
        }

        int errCnt = log.nerrors();
        int result = runJavafxcProcess(prj, optionManager, sources, log);
        if (result == 0) {
            if (errCnt == log.nerrors()) {
                try {
                    // The dependency file's folder is created if it is missing before the data is
                    // saved.
                    File dir = depFile.getParentFile();
                    if (!dir.exists())
                        dir.mkdirs();
                    dp.save(new FileOutputStream(depFile), false);
                } catch (IOException e) {
                    (new Exception("Dependency provider error, "+depFile.getPath()+" may be readonly")).printStackTrace();
                }
            }
            return 0;
        }
        
        return 1;
    }

}
