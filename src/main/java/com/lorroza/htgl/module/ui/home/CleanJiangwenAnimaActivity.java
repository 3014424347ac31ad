/*
 * A screen whose behaviour all comes from BatteryHealthBaseActivity, tagged with ScreenLevel level
 * 2.
 */
package com.lorroza.htgl.module.ui.home;

import app.batteryhealth.overlay.BatteryHealthBaseActivity;

import app.lifecycle.ScreenLevel;

@ScreenLevel(level = 2)
public final class CleanJiangwenAnimaActivity extends BatteryHealthBaseActivity {}
