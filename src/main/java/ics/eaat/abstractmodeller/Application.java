/*
 * Starts the SWT display and runs the workbench until it closes, opening the first window in the
 * perspective with id ics.eaat.perspective. As perspective factory, the same class lays out a page
 * that holds only the canvas view.
 */
package ics.eaat.abstractmodeller;

import ics.eaat.abstractmodeller.canvasview.CanvasViewPart;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Starts the workbench, whose one perspective shows the canvas view.
 */
public class Application implements IApplication, IPerspectiveFactory {

	public Object start(IApplicationContext context) {
		PlatformUI.createAndRunWorkbench(PlatformUI.createDisplay(), new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return "ics.eaat.perspective";
			}
		});
		return EXIT_OK;
	}

	public void stop() {
	}

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		// Half the page width goes to the view, left of the hidden editor area.
		layout.addView(CanvasViewPart.ID, IPageLayout.LEFT, 0.5f, layout.getEditorArea());
	}

}
