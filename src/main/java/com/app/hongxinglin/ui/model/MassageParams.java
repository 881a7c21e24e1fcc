package com.app.hongxinglin.ui.model;

import java.io.Serializable;

/**
 * The body of a massage-symptom submission; nothing fills it yet.
 */
public class MassageParams implements Serializable {
}
