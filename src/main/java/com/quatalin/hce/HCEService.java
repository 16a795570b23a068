/*
 * Empty final subclass that takes all its behavior from CardTarget.
 */
package com.quatalin.hce;

import app.remote.CardTarget;

public final class HCEService extends CardTarget {}
