package ics.eaat.abstractmodeller;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Not a test: keeps the README's start open until its window is closed.
 */
public class Start {

	@Test
	public void run() {
		// Pumps the SWT event loop on this thread until the last workbench window closes. A
		// Display must already exist on this thread.
		while (PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0) {
			if (!Display.getCurrent().readAndDispatch()) {
				Display.getCurrent().sleep();
			}
		}
	}

}
