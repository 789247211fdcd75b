/*
 * Names a TaskBase subtype for split installs without adding members.
 */
package app.splitinstall;

import app.taskbase.TaskBase;

public interface SplitInstallTask extends TaskBase {
}
