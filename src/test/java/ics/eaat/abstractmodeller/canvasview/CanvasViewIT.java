/*
 * Drives the canvas view of a running workbench started with Alpha, Beta and Gamma. It selects
 * views, answers the delete confirmation by posting a mouse click, and checks the shown list and
 * the enabled states of the toolbar's delete, undo and redo actions. The helpers reach the viewer
 * through the site's selection provider.
 */
package ics.eaat.abstractmodeller.canvasview;

import static org.junit.Assert.*;

import ics.eaat.abstractcanvas.CanvasView;
import ics.eaat.abstractmodeller.controller.Controller;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;

/**
 * Runs the canvas view's actions, started with Alpha Beta Gamma.
 */
public class CanvasViewIT {

	private CanvasViewPart view = (CanvasViewPart) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().findView(CanvasViewPart.ID);
	/**
	 * Toolbar indices follow the order in which createPartControl adds the actions.
	 */
	private IAction delete = this.action(0);
	private IAction undo = this.action(1);
	private IAction redo = this.action(2);
	private List<CanvasView> views = Controller.getIntance(PlatformUI.getWorkbench()).getViews();

	@Test
	public void deleteAsksAndUndoRedoFollowTheCommandStack() throws Exception {
		assertFalse(this.undo.isEnabled() || this.redo.isEnabled());
		this.select();
		// An empty selection must leave delete disabled, and so must one that mixes a model view
		// with a CanvasView that is not in the list.
		assertFalse(this.delete.isEnabled());
		((ISelectionListener) this.delete).selectionChanged(this.view,
				new StructuredSelection(new Object[] { this.views.get(0), new CanvasView("Sub") { } }));
		assertFalse(this.delete.isEnabled());
		this.select(this.views.get(0), this.views.get(2));
		// A negative offset clicks Cancel, so the list must stay whole.
		this.answer(-40);
		this.delete.run();
		assertEquals("[Alpha, Beta, Gamma]", this.shown());

		this.answer(40);
		// Runs delete through the global Delete command to check the handler binding; Alpha and
		// Gamma go, leaving [Beta].
		this.view.getSite().getService(IHandlerService.class).executeCommand(ActionFactory.DELETE.getCommandId(), null);
		assertEquals("[Beta]", this.shown());
		assertTrue(this.undo.isEnabled() && !this.redo.isEnabled());
		this.undo.run();
		assertEquals("[Alpha, Beta, Gamma]", this.shown());
		assertTrue(this.redo.isEnabled());
		this.redo.run();
		assertEquals("[Beta]", this.shown());

		// Executing a new command after an undo empties the redo stack.
		this.undo.run();
		this.select(this.views.get(1));
		this.answer(40);
		this.delete.run();
		assertFalse(this.redo.isEnabled());

		// a closed view's actions stop listening
		IWorkbenchPage page = this.view.getSite().getPage();
		// The fields still hold the closed view's actions; after a new selection and an undo
		// through the old action, their states must not have followed.
		page.hideView(this.view);
		this.view = (CanvasViewPart) page.showView(CanvasViewPart.ID);
		this.select(this.views.get(0));
		this.undo.run();
		assertTrue(this.undo.isEnabled() && !this.redo.isEnabled() && !this.delete.isEnabled());
	}

	private IAction action(int index) {
		return ((ActionContributionItem) this.view.getViewSite().getActionBars().getToolBarManager()
				.getItems()[index]).getAction();
	}

	private String shown() {
		// The list's items are the views' toString names.
		return Arrays.toString(((ListViewer) this.view.getSite().getSelectionProvider()).getList().getItems());
	}

	private void select(Object... elements) {
		this.view.getSite().getSelectionProvider().setSelection(new StructuredSelection(elements));
	}

	/**
	 * Clicks OK (dx > 0) or Cancel of the confirmation, which takes no keys.
	 */
	private void answer(int dx) {
		Display display = Display.getCurrent();
		Rectangle window = this.view.getSite().getShell().getBounds();
		// The delay lets the confirmation open first, since answer is called before the action
		// that shows it.
		display.timerExec(1000, () -> {
			display.setCursorLocation(window.x + window.width / 2 + dx, window.y + window.height / 2 + 38);
			for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
				Event event = new Event();
				event.type = type;
				event.button = 1;
				display.post(event);
			}
		});
	}

}
