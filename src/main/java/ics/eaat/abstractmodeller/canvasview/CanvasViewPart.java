/*
 * Shows the controller's live view list in a multi-select list and puts a delete, an undo and a
 * redo action on its toolbar. Commands change the list in place, so a command stack listener
 * refreshes the viewer after each change. Closing the view unhooks the refresh, undo and redo
 * listeners from the stack and the delete action from the window's selection.
 */
package ics.eaat.abstractmodeller.canvasview;

import ics.eaat.abstractmodeller.canvasview.actions.DeleteAction;
import ics.eaat.abstractmodeller.canvasview.actions.RedoAction;
import ics.eaat.abstractmodeller.canvasview.actions.UndoAction;
import ics.eaat.abstractmodeller.controller.Controller;

import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the model's views by name and offers Delete View, Undo and Redo on them.
 */
public class CanvasViewPart extends ViewPart {

	public static final String ID = "ics.eaat.canvasview";

	private ListViewer viewer;

	public void createPartControl(Composite parent) {
		Controller controller = Controller.getIntance(PlatformUI.getWorkbench());
		this.viewer = new ListViewer(parent, SWT.MULTI);
		this.viewer.setContentProvider(ArrayContentProvider.getInstance());
		// The list itself is the input, so each refresh rereads it and shows deletions and undos
		// made by commands.
		this.viewer.setInput(controller.getViews());
		// Makes the viewer the site's selection source, through which selections reach the window.
		this.getSite().setSelectionProvider(this.viewer);
		CommandStackListener refresh = event -> this.viewer.refresh();
		controller.getEditingDomain().addToCommandStackListener(refresh);

		IWorkbenchWindow window = this.getSite().getWorkbenchWindow();
		DeleteAction delete = new DeleteAction(window, this);
		UndoAction undo = new UndoAction(window, this);
		undo.setText("Undo");
		RedoAction redo = new RedoAction(window, this);
		redo.setText("Redo");
		IActionBars bars = this.getViewSite().getActionBars();
		// Binds the workbench Delete command to this action while the view is active.
		bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), delete);
		IToolBarManager toolBar = bars.getToolBarManager();
		toolBar.add(delete);
		toolBar.add(undo);
		toolBar.add(redo);
		// Without this, the closed view's actions would keep reacting to stack and selection
		// changes.
		this.viewer.getControl().addDisposeListener(event -> {
			controller.getEditingDomain().removeCommandStackListener(refresh);
			controller.getEditingDomain().removeCommandStackListener(undo);
			controller.getEditingDomain().removeCommandStackListener(redo);
			window.getSelectionService().removeSelectionListener(delete);
		});
	}

	public void setFocus() {
		this.viewer.getControl().setFocus();
	}

}
