/*
 * Provides a redo action that works on the shared editing domain obtained from the Controller
 * singleton. It registers itself as a command stack listener and sets its enabled state from
 * canReDo, both at construction and on every stack change. run simply delegates to the domain's
 * redo.
 */
package ics.eaat.abstractmodeller.canvasview.actions;

import ics.eaat.abstractmodeller.controller.Controller;

import java.util.EventObject;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class RedoAction extends Action implements IOperationHistoryListener, CommandStackListener {

	private IWorkbenchWindow window;
	private IWorkbenchPart part;

	public RedoAction(IWorkbenchWindow window, IWorkbenchPart part) {

		this.window = window;
		this.part = part;

		Controller.getIntance(PlatformUI.getWorkbench()).getEditingDomain().addToCommandStackListener(this);
		// The enabled state is set here because the listener only reacts to later stack changes.
		this.setEnabled(Controller.getIntance(PlatformUI.getWorkbench()).getEditingDomain().canReDo());
	}

	public void run() {
		Controller.getIntance(PlatformUI.getWorkbench()).getEditingDomain().redo();
	}

	@Override
	public void historyNotification(OperationHistoryEvent event) {
		// not used; the enabled state follows the command stack
	}

	@Override
	public void commandStackChanged(EventObject event) {
		// Re-queries canReDo after every execute, undo or redo, so the action greys out once
		// nothing is left to redo.
		this.setEnabled(Controller.getIntance(PlatformUI.getWorkbench()).getEditingDomain().canReDo());
	}

}
