/*
 * Loops on a thread named "script" until running is false: updates script with argument 1, after
 * ClassFlags handling when it has a screen, then nextScript with 0, sleeping 30 ms per pass, or
 * 1000 ms when sleepy.
 */
package com.garrilio.lib.scene;

import com.garrilio.lib.data.ClassFlags;

final class ScriptThread extends Thread {
    public DialogController script, nextScript;
    public boolean running = true;
    public boolean sleepy = false;

    @Override
    public final void run() {
        setName("script");
        while(running) {
            if (script != null) {
                if (script.hasScreen) {
                    ClassFlags.getInstance().handle(script);
                }
                script.update((byte)1);
            }
            if (nextScript != null) {
                boolean hasScreen = nextScript.hasScreen;
                nextScript.update((byte)0);
            }

            try {
                Thread.sleep(sleepy ? 1000 : 30);
            } catch(Exception e) {
            }
        }
    }
}
