/*
 * Offers a "Delete View" workbench action that removes the selected canvas views from the model.
 * It listens to the window's selection service and enables itself only while every selected
 * element is a CanvasView. When run, it re-reads the current selection, repeats the type check and
 * asks for confirmation. After OK, it wraps one DeleteViewCommand per view into a compound command
 * and executes it through the Controller's editing domain.
 */
package ics.eaat.abstractmodeller.canvasview.actions;

import ics.eaat.abstractcanvas.CanvasView;
import ics.eaat.abstractmodeller.abstractui.command.DeleteViewCommand;
import ics.eaat.abstractmodeller.controller.Controller;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class DeleteAction extends Action implements ISelectionListener {

	private IWorkbenchWindow window;
	private IWorkbenchPart part;
	private IUndoContext context;

	public DeleteAction(IWorkbenchWindow window, IWorkbenchPart part) {

		this.window = window;
		this.part = part;

		// Binding to the workbench Delete command id lets the standard Delete key binding reach
		// this action; it starts disabled until the first selection event is checked by
		// selectionChanged.
		this.setActionDefinitionId(ActionFactory.DELETE.getCommandId());
		this.window.getSelectionService().addSelectionListener(this);
		this.setText("Delete View");
		this.setEnabled(false);
	}

	public void run() {

		IStructuredSelection structuredSelection = (IStructuredSelection) this.window.getSelectionService()
				.getSelection();

		boolean valid = true;

		// check the selected elements are views
		for (Object obj : structuredSelection.toList()) {
			// The exact class is compared, so an instance of a CanvasView subclass fails the check
			// just as any other object does; this matches the test in isValidSelection.
			if (obj.getClass() != CanvasView.class) {
				valid = false;
				break;
			}
		}
		// if everything is okay, remove the views from the model
		if (valid) {
			MessageBox messageBox = new MessageBox(
					Controller.getIntance(PlatformUI.getWorkbench()).getShell(), (SWT.OK | SWT.CANCEL));
			messageBox.setText("Warning");
			messageBox.setMessage("Do you really want to delete from model?");
			// open blocks until the dialog closes and returns the pressed button's constant;
			// Cancel or closing the dialog returns something other than SWT.OK, leaving the model
			// unchanged.
			int response = messageBox.open();
			if (response == SWT.OK) {
				CompoundCommand cc = new CompoundCommand("Delete Views");

				// The loop above has confirmed that every element is a CanvasView, so this
				// unchecked copy holds only views.
				ArrayList<CanvasView> selectedViews = new ArrayList<CanvasView>(structuredSelection.toList());

				// generate a delete command for every view and store them in a
				// list to execute all together as a compound command
				for (CanvasView cv : selectedViews) {
					// Each view gets its own command, all grouped under the single label "Delete
					// Views".
					cc.add(new DeleteViewCommand(cv));
				}

				// execute compound command
				Controller.getIntance(PlatformUI.getWorkbench()).getEditingDomain().executeCommand(cc);
			}
		}
	}

	/**
	 * Returns true only for a non-empty structured selection whose elements all have the exact
	 * class CanvasView. For example, two views give true, a view plus any other object gives
	 * false, and an empty or non-structured selection gives false.
	 */
	private boolean isValidSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;

			// check the selection is not empty
			if (structuredSelection.isEmpty()) {
				return false;
			}

			Iterator<Object> iterator = structuredSelection.toList().iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();

				// this action can only be called for views

				if (obj.getClass() != CanvasView.class) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Runs on every selection change in the window, whichever part it comes from, since the
		// part argument is ignored.
		setEnabled(isValidSelection(selection));
	}

}
