/*
 * Pairs DisposingPresenter with a ViewStateProvider whose getViewState returns null on every call.
 */
package ru.mibetec.base.ui.base;

import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

/** Stands in for the Moxy-generated provider: the test presenter keeps no view state. */
public class DisposingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return null;
    }
}
