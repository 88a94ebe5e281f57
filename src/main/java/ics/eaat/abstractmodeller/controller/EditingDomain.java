/*
 * Exposes a GEF command stack under other method names, each passing straight to the inherited
 * method, so executeCommand also notifies the stack's listeners and empties the redo stack.
 */
package ics.eaat.abstractmodeller.controller;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackListener;

/**
 * The model's command stack.
 */
public class EditingDomain extends CommandStack {

	public void executeCommand(Command command) {
		this.execute(command);
	}

	public boolean canUnDo() {
		return this.canUndo();
	}

	public boolean canReDo() {
		return this.canRedo();
	}

	public void addToCommandStackListener(CommandStackListener listener) {
		this.addCommandStackListener(listener);
	}

}
