package com.app.hongxinglin.ui.model;

/**
 * What a loading state shows; the screens' loading hooks take it and show nothing of it yet.
 */
public class LoadingMenu {
}
