/*
 * Sets up event tracking for one chosen environment. initializeUBT stores the environment, picks a
 * default dispatch URL and a config update URL from it, and passes the context and config URL to
 * DispatcherContext. It then starts config loading and the dispatcher, followed by queue storage
 * and the dump and clean services. One shared instance is reached through getInstance. The getters
 * return null until initializeUBT has run.
 */
package com.ctrip.ubt.mobile;

import android.content.Context;

import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.service.QueueCleanService;
import com.ctrip.ubt.mobile.service.QueueDumpService;
import com.ctrip.ubt.mobile.service.QueueStorageService;

public class UBTInitiator {

    private Environment environment;
    private String defaultDispatchURL;

    UBTInitiator(){}

    /**
     * TEST and FWS share one endpoint, while UAT and any other value fall to the UAT endpoint. A
     * null env throws NullPointerException at the switch.
     */
    private String getConfigUpdateURL(Environment env) {

        String configUpdateURL = "";
        switch (env) {
            case PRD:
                configUpdateURL = "https://m.travel.example/restapi/soa2/10290/GetConfigData.json?category=ubt-android";
                break;
            case TEST:
            case FWS:
                configUpdateURL = "http://gateway.m.fws.qa.nt.corp.example/restapi/soa2/10290/GetConfigData.json?category=ubt-android";
                break;
            case UAT:
                configUpdateURL = "http://gateway.m.uat.qa.nt.corp.example/restapi/soa2/10290/GetConfigData.json?category=ubt-android";
                break;
            default:
                configUpdateURL = "http://gateway.m.uat.qa.nt.corp.example/restapi/soa2/10290/GetConfigData.json?category=ubt-android";
        }
        return configUpdateURL;
    }

    /**
     * Only PRD gets the production collector; every other value, null included, gets the QA one.
     */
    private void initDefaultDispatchURL(Environment env) {
        if (env == Environment.PRD) {
            defaultDispatchURL = "https://s.collector.example/bf.gif";
        } else {
            defaultDispatchURL = "http://ubt.uat.qa.nt.corp.example/bf.gif";
        }
    }

    private void startConfigLoaderAndDispatcher() {
        DispatcherContext.getInstance().startLoadConfig();
        Dispatcher.getInstance().startDispatcher();
    }

    private void startQueueService(Context context) {
        // Storage is set up with the application context before the dump and clean services are
        // started.
        QueueStorageService.initDBManage(context.getApplicationContext());
        QueueDumpService.getInstance().start();
        QueueCleanService.getInstance().start();
    }

    public static UBTInitiator getInstance() { return InstanceEnum.Initiator.instance; }

    public Environment getEnvironment() {return environment;}

    public String getDefaultDispatchURL() {return defaultDispatchURL;}

    public void initializeUBT(Context context, boolean debug, Environment environment) {

        this.environment = environment;
        initDefaultDispatchURL(environment);
        // Context and config URL are registered here, before the loader is started on the next
        // line.
        DispatcherContext.getInstance().initContextAndConfigURL(context, getConfigUpdateURL(environment));
        startConfigLoaderAndDispatcher();
        startQueueService(context);
    }

    /**
     * The enum constant builds the instance once, when the enum class is initialized, and the JVM
     * makes that initialization thread-safe.
     */
    enum InstanceEnum {
        Initiator(new UBTInitiator());

        UBTInitiator instance;

        InstanceEnum(UBTInitiator instance) {
            this.instance = instance;
        }
    }
}
