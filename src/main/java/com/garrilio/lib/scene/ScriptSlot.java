/*
 * Holds a DialogController's slot state; attach() stores a pending component, sets its execute id
 * to script's id, ORing in 1073741824 when owner is the script thread's current script, and marks
 * it ready.
 */
package com.garrilio.lib.scene;

final class ScriptSlot {
    final DialogController owner;
    boolean ready;
    Component script;
    Component pending;
    int index, start, length;
    byte[] code;

    ScriptSlot(DialogController owner) {
        this.owner = owner;
    }

    final void attach(Component component) {
        this.pending = component;
        this.pending.currentExecuteScriptId = (this.owner == DialogController.scriptThread.script ? 1073741824 : 0)
                | this.script.scriptId;
        this.ready = true;
    }
}
