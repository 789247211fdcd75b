package experiments2

import sa.c_2

/**
 * The id field is private and stays out of the public Experiment model.
 */
data class ExperimentDto(
    @c_2("experiment_code")
    var code: String,
    @c_2("segment_id")
    var segment: Int? = null,
    @c_2("priority")
    var priority: Int? = null,
    @c_2("experiment_id")
    private var id: String? = null
)
