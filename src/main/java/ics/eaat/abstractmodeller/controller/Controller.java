/*
 * Holds one shared controller, built on first request, that owns the editing domain and the list
 * of views named on the command line. Callers get the list itself, so a change made through it is
 * seen by every holder.
 */
package ics.eaat.abstractmodeller.controller;

import ics.eaat.abstractcanvas.CanvasView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;

/**
 * The controller of the workbench: it holds the model's views and its editing domain.
 */
public class Controller {

	private static Controller instance;

	private IWorkbench workbench;
	private EditingDomain editingDomain = new EditingDomain();
	private List<CanvasView> views = new ArrayList<CanvasView>();

	private Controller(IWorkbench workbench) {
		this.workbench = workbench;
		String[] args = Platform.getApplicationArgs();
		for (int i = 0; i < args.length; i++) {
			// An argument starting with - is skipped together with the next one, so -data ws Alpha
			// Beta gives [Alpha, Beta].
			if (args[i].startsWith("-")) {
				i++;
			} else {
				this.views.add(new CanvasView(args[i]));
			}
		}
	}

	public static Controller getIntance(IWorkbench workbench) {
		// Later calls return the first instance and ignore their workbench argument.
		if (instance == null) {
			instance = new Controller(workbench);
		}
		return instance;
	}

	public Shell getShell() {
		return this.workbench.getActiveWorkbenchWindow().getShell();
	}

	public EditingDomain getEditingDomain() {
		return this.editingDomain;
	}

	public List<CanvasView> getViews() {
		return this.views;
	}

}
