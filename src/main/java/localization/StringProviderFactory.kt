/*
 * Builds a RawStringReader for the country's system locale by copying the current configuration
 * and creating a configuration context with that locale.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import ru.mibetec.base.model.country.Country

class StringProviderFactory {

    fun createStringProvider(context: Context, country: Country): RawStringReader {
        val config = Configuration(context.resources.configuration)
        config.setLocale(country.systemLocale)
        val resources = context.createConfigurationContext(config).resources
        return RawStringSource(resources)
    }
}
