/*
 * Stand-in for the system-bar library's bar configuration (an UltimateBarX-like library, not served
 * here), not the app's code. Only the members the app calls. It holds what the configuring block
 * asks for; SystemBarHelper applies it to the window.
 */
package barconfig;

public final class BarConfig {
    private boolean transparent;
    private boolean visible = true;
    private int colorRes;

    /** Draw the bar transparent, the content laid out beneath it. */
    public BarConfig setTransparent() {
        this.transparent = true;
        return this;
    }

    /** Show (true) or hide (false) the bar. */
    public BarConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Colour resource of the bar's background; 0 leaves the window's colour. */
    public BarConfig setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getColorRes() {
        return colorRes;
    }
}
