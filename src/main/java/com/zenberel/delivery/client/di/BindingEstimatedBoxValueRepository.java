/*
 * Declares no members; being abstract, it is never instantiated directly.
 */
package com.zenberel.delivery.client.di;

public abstract class BindingEstimatedBoxValueRepository {
}
