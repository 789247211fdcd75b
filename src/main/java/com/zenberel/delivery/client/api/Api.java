/*
 * Sends one Request over HttpURLConnection and turns each outcome into an ApiErrorResponse.
 * execute builds the URL from the Request and adds session, user-agent and device headers. For
 * POST it writes a single string body, then branches on the status code. A 200 response is parsed,
 * may refresh the stored session and hands response metadata to MetaHandler. A 400 response may
 * trigger a logout, or a blocking captcha round with at most one retry; 500 and above and every
 * other status map to fixed error values. The private helpers only build log text.
 */
package com.zenberel.delivery.client.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenberel.delivery.client.api.Request.StringBody;
import com.zenberel.utils.StreamUtils;

import app.logging.LogFacade;

import meta.MetaHandler;

import api.ApiErrorResponse;

import state.CaptchaListener;
import state.Command;
import state.StateStore;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.mibetec.base.model.session.Session;
import ru.mibetec.base.model.session.StoredSession;
import ru.mibetec.client.model.auth.AuthProvider;

/**
 * Abstract with only static members, so it is used through Api.execute rather than through
 * instances.
 */
@SuppressWarnings("deprecation")
public abstract class Api
{
    /**
     * Exceptions raised inside the try are caught, so callers get an error value instead of an
     * exception. Errors from buildUrl and getQueryString run before the try and propagate. The
     * call runs on the calling thread and can block it for the timeouts below plus up to five
     * minutes of captcha waiting.
     */
    public static ApiErrorResponse execute(Request request)
    {
        OutputStream outputStream = null;

        String urlAsString = request.buildUrl();
        // The query string is appended for GET and POST alike.
        if (request.getQueryString().length() > 0)
            urlAsString += "?" + request.getQueryString();

        // A separate final copy is needed because the lambdas below require an effectively final
        // variable, and urlAsString is reassigned above.
        final String logUrlAsString = urlAsString;
        LogFacade.debug(null, () -> curlMessage(logUrlAsString));

        try
        {
            URL url = new URL(urlAsString);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // If a timeout is exceeded, HttpURLConnection throws SocketTimeoutException, which is
            // an IOException, so a timeout is reported as NO_CONNECTION.
            connection.setConnectTimeout(15 * 1000); // 15 sec.
            connection.setReadTimeout(60 * 1000); // 1 min.

            connection.setDoInput(true);
            // Output is enabled only for POST, so a GET request never writes a body.
            connection.setDoOutput(request.getHttpMethod() == HttpMethod.POST);
            connection.setRequestMethod(request.getHttpMethod().toString());

            // The session header is left out entirely when the Request has no session id.
            if (request.getSessionId() != null)
            {
                connection.addRequestProperty("X-DV-Session", request.getSessionId());
            }

            // The User-Agent is the name of the ClientAppName that Request builds from its
            // country.
            connection.addRequestProperty("User-Agent", request.getConfig().getName());
            connection.addRequestProperty("X-DV-Device-Id", request.getDeviceId());
            if (request.getHttpMethod() == HttpMethod.POST)
            {
                // For POST, each param is also sent as a request header, in addition to the query
                // string added to the URL.
                for (Map.Entry<String, String> entry : request.getParams().entrySet())
                {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
                // A body is written only when there is exactly one body and it is a StringBody.
                // With zero bodies, several bodies or another Body subclass, the POST goes out
                // with no body.
                if (request.getBodies().size() == 1 && (request.getBodies().get(0) instanceof StringBody))
                {
                    LogFacade.debug(null, () -> postParamMessage(request));

                    outputStream = new DataOutputStream(connection.getOutputStream());

                    OutputStreamWriter osw = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                    osw.write(((StringBody) request.getBodies().get(0)).toString());
                    osw.flush();
                    osw.close();
                    outputStream.close();
                }
            }

            // getResponseCode sends the request and blocks until a status arrives or a timeout
            // fires.
            final int statusCode = connection.getResponseCode();

            // Only 200 counts as success; for example 201 or 204 fall through to UNEXPECTED_ERROR.
            if (statusCode == HttpURLConnection.HTTP_OK)
            {
                String response = StreamUtils.readString(connection.getInputStream());
                LogFacade.info(null, () -> serverResponseMessage(statusCode, response));
                LogFacade.debug(null, () -> logSuccessBody(response));

                ApiErrorResponse ret = new ApiErrorResponse(statusCode, response);

                // Проверяем,что запрос на активную страну в момент выполнения запроса
                Session currentSession = StoredSession.getInstance();
                // The countries are compared with ==, so they match only when they are the same
                // object or constant. A response to a request built for another country, or a null
                // or empty session in the response, leaves the stored session unchanged.
                if (request.getCountry() == currentSession.getCountry() && !TextUtils.isEmpty(ret.getSession()))
                {
                    currentSession.setSession(ret.getSession());
                }
                if (ret.getMeta() != null)
                {
                    MetaHandler.INSTANCE.handle(ret.getMeta());
                }
                return ret;
            }

            if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST)
            {
                LogFacade.error(null, null, () -> badRequestMessage());
                String output = StreamUtils.readString(connection.getErrorStream());
                if (output != null)
                {
                    String finalOutput = output;
                    LogFacade.debug(null, () -> logErrorBody(finalOutput));
                }

                ApiErrorResponse apiResponse = new ApiErrorResponse(statusCode, output);
                // NOT_LOGGED_IN is checked first, so a response carrying both codes logs out and
                // skips the captcha flow.
                if (apiResponse.getErrors() != null && apiResponse.getErrors().contains(Error.NOT_LOGGED_IN))
                {
                    // The logout is posted to the main looper and runs later, while this method
                    // returns the parsed 400 response at once.
                    new Handler(Looper.getMainLooper()).post(() -> logoutSession());
                }
                else if (apiResponse.getErrors() != null && apiResponse.getErrors().contains(Error.REQUIRED_CAPTCHA))
                {
                    CaptchaListener sharedState = StateStore.getCurrent();
                    // If another request has already pushed Invoke, it is not pushed again, so
                    // concurrent requests wait on the same captcha round.
                    if (!(sharedState.getState().getValue() instanceof Command.Invoke))
                    {
                        sharedState.getState().onNext(new Command.Invoke(request.path));
                    }
                    // Wait up to 5 minutes for the captcha flow to leave the invoked state
                    Command command = sharedState.getState()
                            .filter(value -> !(value instanceof Command.Invoke))
                            .firstOrError()
                            .timeout(5, TimeUnit.MINUTES)
                            .onErrorReturnItem(Command.Begin.INSTANCE)
                            .blockingGet();
                    // On End, the request is retried once, with the session id now held in
                    // StoredSession replacing the one captured when the Request was built. The
                    // flag is set before the recursive call, so a second captcha error takes the
                    // else branch.
                    if (command instanceof Command.End && !request.isCaptchaRetried())
                    {
                        request.setCaptchaRetried(true);
                        request.setSessionId(StoredSession.getInstance().getSession());
                        return execute(request);
                    }
                    else
                    {
                        // A timeout or other error yields Begin through onErrorReturnItem. Any
                        // other outcome pushes the shared state back to Begin unless it already is
                        // Begin.
                        if (!(command instanceof Command.Begin))
                        {
                            sharedState.getState().onNext(Command.Begin.INSTANCE);
                        }
                        // A new response carrying only REQUIRED_CAPTCHA is returned, and the
                        // server's 400 body is dropped.
                        return new ApiErrorResponse(Error.REQUIRED_CAPTCHA);
                    }
                }
                return apiResponse;
            }

            // Every status of 500 or above gives SERVICE_ERROR; the body is only logged.
            if (statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR)
            {
                LogFacade.error(null, null, () -> serverErrorMessage());
                String serverErrorOutput = StreamUtils.readString(connection.getErrorStream());
                if (serverErrorOutput != null)
                {
                    LogFacade.debug(null, () -> logServerBody(serverErrorOutput));
                }

                return new ApiErrorResponse(Error.SERVICE_ERROR);
            }
            // Every remaining status, for example 401 or 404, is logged and reported as
            // UNEXPECTED_ERROR.
            LogFacade.error(null, null, () -> statusFailedMessage(logUrlAsString, statusCode));
            return new ApiErrorResponse(Error.UNEXPECTED_ERROR);
        }
        catch (IOException e)
        {
            LogFacade.error(e, null, () -> noConnectionMessage(logUrlAsString));
            return new ApiErrorResponse(Error.NO_CONNECTION);
        }
        catch (Exception e)
        {
            LogFacade.error(e, null, () -> requestFailedMessage(logUrlAsString));
            return new ApiErrorResponse(Error.UNEXPECTED_ERROR);
        }
        finally
        {
            // Closing again here covers a failure between opening the stream and the close in the
            // POST branch; any error from close is ignored.
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (Exception ignore)
                {
                }
            }
        }
    }

    private static void logoutSession()
    {
        // The logout is subscribed and not waited on.
        AuthProvider.getContractInstance().logout().subscribe();
    }

    private static String curlMessage(String logUrlAsString)
    {
        // Only the URL appears in this line; headers and the POST body are not included.
        return "Executing request: " + "curl " + logUrlAsString;
    }

    private static String postParamMessage(Request request)
    {
        return "POST param: " + request.getBodies().get(0).toString();
    }

    private static String statusFailedMessage(String urlAsString, int statusCode)
    {
        return "Request " + urlAsString + " failed with status code " + statusCode;
    }

    private static String noConnectionMessage(String urlAsString)
    {
        return "Failed to perform " + urlAsString + " request";
    }

    private static String requestFailedMessage(String urlAsString)
    {
        // The text is the same as noConnectionMessage; the exception logged with it tells the two
        // cases apart.
        return "Failed to perform " + urlAsString + " request";
    }

    private static String serverResponseMessage(int statusCode, String response)
    {
        // Only the response length is logged at info level; the full body is logged at debug level
        // through logSuccessBody.
        return "Server responded with status code " + statusCode + " response size: " + response.length();
    }

    private static String logSuccessBody(String response)
    {
        return response;
    }

    private static String badRequestMessage()
    {
        return "Request failed with status code " + HttpURLConnection.HTTP_BAD_REQUEST;
    }

    private static String logErrorBody(String finalOutput)
    {
        return finalOutput;
    }

    private static String serverErrorMessage()
    {
        return "Request failed with status code " + HttpURLConnection.HTTP_INTERNAL_ERROR;
    }

    private static String logServerBody(String serverErrorOutput)
    {
        return serverErrorOutput;
    }
}
