package ru.mibetec.model.appconfig;

import io.reactivex.Single;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.appconfig.client.local.AppClientConfig;
import ru.mibetec.model.appconfig.server.local.AppServerConfig;

/**
 * Keeps the server and client configs apart, and each one has a cached local copy and a network
 * resource.
 */
public interface AppConfigRepository {

    /**
     * Наблюдать за изменениями конфига
     *
     * @return Результат
     */
    Single observeConfig();

    /**
     * Конфиг из кэша
     *
     * @return Результат
     */
    AppServerConfig getServerLocal();

    /**
     * Исходные данные конфига
     *
     * @return Результат
     */
    NetworkResource<AppServerConfig> getServerResource();

    /**
     * Конфиг из кэша
     *
     * @return Результат
     */
    AppClientConfig getClientLocal();

    /**
     * Исходные данные конфига
     *
     * @return Результат
     */
    NetworkResource<AppClientConfig> getClientResource();
}
