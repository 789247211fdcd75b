/*
 * Builds shape values once, in the constructor. Most come from a number passed through h_2.n, one
 * from four arguments to g_2.g, and buttonShape from the corner radius on Design.INSTANCE.
 * buttonShape, mediumShape and a third, unstored shape form the g1_2 returned by
 * getMaterialShapes.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.material.g1_2;

import p.f_2;
import p.g_2;

import p0.h_2;

import app.design.Design;

public final class Shapes {
    private final f_2  cardShape;
    private final f_2  buttonShape;
    private final f_2  mediumShape;
    private final f_2  smallShape;
    private final f_2  chipShape;
    private final f_2  tinyShape;
    private final f_2  topRoundedShape;
    private final g1_2 materialShapes;

    public Shapes() {
        topRoundedShape = g_2.g(h_2.n(24), h_2.n(24),0f,0f,12,null);

        buttonShape = g_2.e(Design.INSTANCE.getShapes().getCornerRadius());
        mediumShape = g_2.e(h_2.n(16));
        cardShape = g_2.e(h_2.n(16));
        chipShape = g_2.e(h_2.n(12));
        smallShape = g_2.e(h_2.n(8));
        tinyShape = g_2.e(h_2.n(2));

        materialShapes = new g1_2(buttonShape, mediumShape, g_2.e(h_2.n(24)));
    }

    public final g1_2 getMaterialShapes() {
        return materialShapes;
    }

    public final f_2 getButtonShape() {
        return buttonShape;
    }
}
