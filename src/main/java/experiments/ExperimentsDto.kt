package experiments

import experiments2.ExperimentDto
import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

class ExperimentsDto : ApiResponse() {
    /**
     * Stays null when the response has no experiments field.
     */
    @field:c_2("experiments")
    val experiments: List<ExperimentDto>? = null
}
