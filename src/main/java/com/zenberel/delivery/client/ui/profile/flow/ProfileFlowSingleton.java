/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package com.zenberel.delivery.client.ui.profile.flow;

public final class ProfileFlowSingleton {

    public static final ProfileFlowSingleton INSTANCE = new ProfileFlowSingleton();

    private ProfileFlowSingleton() {
    }

}
