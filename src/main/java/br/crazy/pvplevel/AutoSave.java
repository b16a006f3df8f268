/*
 * Writes the player data to disk when run; PvPLevel schedules it every 30 seconds.
 */
package br.crazy.pvplevel;

public class AutoSave implements Runnable {
	public void run() {
		PvPLevel.salvarConfig();
	}
}
