package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * Server data that the app only carries as a whole; no field of it is read yet.
 */
public class MedicalWayBean implements Serializable {
}
