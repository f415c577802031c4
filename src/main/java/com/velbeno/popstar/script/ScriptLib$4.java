/*
 * Runnable with an empty run method; running it has no effect.
 */
package com.velbeno.popstar.script;

class ScriptLib$4 implements Runnable {
	@Override
	public void run() {

	}
}
