package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.d1_2;

/**
 * Empty abstract base for implementations of {@link d1_2}.
 */
public abstract class BaseFlowCollector implements d1_2 {}
