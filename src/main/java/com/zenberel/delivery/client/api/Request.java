/*
 * Holds everything needed for one API call: verb, path template, path arguments, parameters,
 * bodies, country, session and device id. Api.execute turns it into an HTTP request. The shorter
 * constructors read country, session and device id from the global providers at construction time
 * and chain down to the full constructor. Parameters become the query string and path arguments
 * are formatted into the path. Api reads bodies, config and ids back through the accessors, and
 * sets captchaRetried so that only one captcha retry happens per Request.
 */
package com.zenberel.delivery.client.api;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.network.ApiConsts;
import ru.mibetec.base.model.network.ClientAppName;
import ru.mibetec.base.model.session.StoredSession;

import app.AppDependencies;
import device.DefaultDeviceInfo;

public class Request
{
    public static abstract class Body
    {

        protected final String content;

        protected Body(String content)
        {
            this.content = content;
        }

    }

    /**
     * Passes an empty content to Body and keeps its text in value; toString returns that text, and
     * it is what Api writes as the POST body.
     */
    public static class StringBody extends Body
    {
        protected String value;

        public StringBody(String value)
        {
            super("");
            this.value = value;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * Once Api sets it before a captcha retry, it is never reset, so the same Request is retried
     * at most once.
     */
    private boolean captchaRetried;

    /**
     * The Method-based constructors set useRawPath back to false after delegating, because the
     * full constructor sets it to true; as a result their URLs get the base prefix.
     */
    public Request(Method method)
    {
        this(method, (List<String>) null);
        useRawPath = false;
    }

    public Request(Method method, String... pathArgs)
    {
        this(method, (pathArgs == null ? null : Arrays.asList(pathArgs)));
        useRawPath = false;
    }

    public Request(Method method
            , List<String> pathArgs, String... params)
    {
        this(method.getHttpMethod()
                , method.getPath()
                , pathArgs
                , params);
        useRawPath = false;
    }

    /**
     * Leaves useRawPath true, so path must already be a full URL template. Country, session and
     * device id are read now, and later changes to them do not affect this Request.
     */
    public Request(HttpMethod httpMethod
            , String path
            , List<String> pathArgs
            , String... params)
    {
        this(httpMethod
                , path
                , CountryProvider.getInstance().getCurrentCountry()
                , StoredSession.getInstance().getSession()
                , DefaultDeviceInfo.getInstance().getDeviceId()
                , pathArgs
                , params);
    }

    public Request(HttpMethod httpMethod
            , String path
            , Country country
            , String sessionId
            , String deviceId
            , List<String> pathArgs
            , String... params)
    {
        this.path = path;
        useRawPath = true;

        this.country = country;
        // The name of this config is sent as the User-Agent.
        this.config = new ClientAppName(country, AppDependencies.INSTANCE);

        this.sessionId = sessionId;
        this.deviceId = deviceId;

        this.httpMethod = httpMethod;

        // The collections are always created, so a null pathArgs or params simply leaves them
        // empty.
        this.pathArgs = new ArrayList<>();
        this.params = new HashMap<>();
        this.bodies = new ArrayList<>();

        if (pathArgs != null)
        {
            addPathArgs(pathArgs.toArray(new String[pathArgs.size()]));
        }
        if (params != null)
        {
            addParams(params);
        }
    }

    private boolean useRawPath;
    private final List<String> pathArgs;
    String path;
    private final HashMap<String, String> params;
    private final List<Body> bodies;
    private final HttpMethod httpMethod;
    private final Country country;
    private final ClientAppName config;
    private String sessionId;
    private String deviceId;

    public void addParams(String... parameters)
    {
        // An odd count throws, for example ("a", "1", "b") of length 3. For a repeated key, the
        // later value overwrites the earlier one.
        if (parameters.length % 2 == 1)
        {
            throw new RuntimeException("Invalid parameters count: " + parameters.length);
        }

        for (int i = 0; i < parameters.length; i += 2)
        {
            String key = parameters[i];
            String value = parameters[i + 1];

            this.params.put(key, value);
        }
    }

    public void addBody(Body body)
    {
        bodies.add(body);
    }

    public void addPathArgs(String... pathArgs)
    {
        for (String path : pathArgs)
        {
            this.pathArgs.add(path);
        }
    }

    public Country getCountry()
    {
        return country;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    HttpMethod getHttpMethod()
    {
        return httpMethod;
    }

    HashMap<String, String> getParams()
    {
        return params;
    }

    /**
     * Builds "k1=v1&k2=v2" in HashMap key order, which is unspecified. Only values are
     * URL-encoded, so a space in a value becomes "+", while keys are appended as given. A key
     * whose value is null gets no key=value pair.
     */
    String getQueryString()
    {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = this.params.keySet().iterator();
        while (iterator.hasNext())
        {
            if (builder.length() != 0)
            {
                builder.append("&");
            }
            String key = iterator.next();
            if (key != null && this.params.get(key) != null)
            {
                builder.append(key).append("=");
                try
                {
                    builder.append(URLEncoder.encode(this.params.get(key), "UTF-8"));
                }
                catch (UnsupportedEncodingException ex)
                {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // reached in practice.
                    throw new RuntimeException(ex);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the live list, which Api reads directly.
     */
    @SuppressWarnings("unchecked")
    List<Body> getBodies()
    {
        return bodies;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * The path template is filled with the path arguments using Locale.US, so numbers are not
     * formatted in locale digits.
     */
    String buildUrl()
    {
        // Сначала собираем относительный url - добавляем все аргументы в строку:
        // /some-request-name/123
        String relativePath = String.format(Locale.US, path, pathArgs.toArray(new Object[pathArgs.size()]));

        // Если указан override для базового урла, то используем его.
        String overrideBaseUrl = ApiConsts.getBaseApiUrlOverride();
        // A non-empty override replaces the country's base URL.
        String baseUrl = TextUtils.isEmpty(overrideBaseUrl) ? country.getBaseApiUrl() : overrideBaseUrl;
        // With raw path, the formatted path is returned alone. Otherwise, with base B and
        // ApiConsts segment S, RATE_ORDER gives B/api/client/S/rate-order.
        return useRawPath ? relativePath : String.format(Locale.US, "%s/%s/%s/%s", baseUrl, "api/client", ApiConsts.INSTANCE.getBaseApiUrl(), relativePath);
    }

    public ClientAppName getConfig()
    {
        return config;
    }

    boolean isCaptchaRetried()
    {
        return captchaRetried;
    }

    void setCaptchaRetried(boolean captchaRetried)
    {
        this.captchaRetried = captchaRetried;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
