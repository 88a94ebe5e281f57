package ics.eaat.abstractcanvas;

/**
 * A view of the model, shown in the canvas view under its name.
 */
public class CanvasView {

	private String name;

	public CanvasView(String name) {
		this.name = name;
	}

	/**
	 * The list viewer's default label shows this name, so it is what users see for the view.
	 */
	public String toString() {
		return this.name;
	}

}
