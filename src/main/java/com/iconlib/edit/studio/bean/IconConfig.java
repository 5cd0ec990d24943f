package com.iconlib.edit.studio.bean;

/**
 * An icon look as the icon editor saves it (JSON). The launcher reads the 3D shadow it gives:
 * radius in dp, angle of the drop in degrees (90 falls straight down) and opacity 0..1. Values the
 * saved config leaves out keep these.
 */
public class IconConfig {
    public float shadowRadius = 4f;
    public float shadowAngle = 90f;
    public float shadowOpacity = 0.5f;
}
