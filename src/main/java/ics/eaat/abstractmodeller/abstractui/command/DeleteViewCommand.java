/*
 * Removes one view from the controller's shared list, and undo puts it back at the index it had,
 * so Gamma deleted from [Alpha, Beta, Gamma] returns third.
 */
package ics.eaat.abstractmodeller.abstractui.command;

import ics.eaat.abstractcanvas.CanvasView;
import ics.eaat.abstractmodeller.controller.Controller;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.ui.PlatformUI;

/**
 * Removes a view from the model; undo puts it back where it stood.
 */
public class DeleteViewCommand extends Command {

	private CanvasView view;
	private List<CanvasView> views = Controller.getIntance(PlatformUI.getWorkbench()).getViews();
	private int index;

	public DeleteViewCommand(CanvasView view) {
		this.view = view;
	}

	public void execute() {
		// Taken again at each execute, since redo runs execute again; a view not in the list gives
		// -1 and remove throws.
		this.index = this.views.indexOf(this.view);
		this.views.remove(this.index);
	}

	public void undo() {
		this.views.add(this.index, this.view);
	}

}
