package oracle.javafx.starters;

import java.util.List;

import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;

/**
 * Starter whose single target is the dotted file name built by JFXStarterFactory.
 */
public class JFXStarter extends JStarter {

  public JFXStarter(JRunProcess jrunProcess, String[] target) {
    super(jrunProcess, target);
  }

  protected boolean addJavaExecutableName(List list) {
    //override this method as the Java executable name
    //needs to be added as javafx instead of java
    return list.add("javafx");
  }
}
