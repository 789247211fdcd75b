package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Empty abstract base for implementations of {@link FlowCollector}.
 */
public abstract class BaseFlowCollector implements FlowCollector {}
