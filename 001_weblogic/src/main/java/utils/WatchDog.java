/*
 * Watches a server over a T3 connection and asks it to shut down after repeated signs of trouble.
 * The constructor enables the server's watchdog and registers this object for time events every 60
 * seconds and for every log entry; action sorts incoming events. A separate thread runs a
 * one-second loop. That loop flags a problem once no time event has arrived for over two minutes,
 * and it pings when more than thirty seconds have passed since the last successful ping. A time
 * event or a successful ping resets the problem count, and more than five problems in a row start
 * a single shutdown request.
 */
package utils;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3User;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.evaluators.Evaluate;

public class WatchDog implements ActionDef, Runnable{
  T3Client        t3;
  EventRegistrationDef timeReg;
  EventRegistrationDef logReg;
  static final int externalTimeTickSecs = 60;
  static final int internalTimeTickSecs = 1;
  static final int pingSecs     = 30;
  static final int problemThreshold = 5;
  /**
   * Start time rounded down to a whole second. run advances it by interval, so ticks stay on
   * second boundaries rather than drifting.
   */
  long  timebase   = (System.currentTimeMillis() / 1000) * 1000;
  /**
   * Written from action via externalTick and read in the run loop, hence volatile.
   */
  volatile long  lastEvent  = timebase;
  long  lastPing   = timebase;
  int   tick;
  int   interval   = internalTimeTickSecs * 1000;
  byte[] pingMsg = {0};
  int  problemCount;
  /**
   * Set once shutdown begins so that takeRecoverySteps runs at most once; nothing clears it.
   */
  boolean inRecovery = false;
  T3ServicesDef services;
  public void setServices(T3ServicesDef svcs){
    services = svcs;
  }
  /**
   * Marks recovery before calling the admin service so later problems cannot repeat the shutdown;
   * a failed shut call is only reported.
   */
  void takeRecoverySteps(){
    inRecovery = true;
    say("shutting down server.");
    try{
      String status = t3.services.admin().shut();
      say("shut status = " + status);
    }catch(Exception e){  
      say("failed to shutdown T3Server."); 
    }
  }
  /**
   * Shares the lock with reachedServer so the count and the recovery check stay consistent. With a
   * threshold of 5, the sixth problem without contact starts recovery.
   */
  synchronized void potentialProblem(String desc){
    problemCount++;
    say("Potential problem #"+problemCount+":"+desc);
    if(problemCount > problemThreshold){
      if(!inRecovery) takeRecoverySteps();
    }
  }
  synchronized void reachedServer(){
    problemCount = 0;
  }
  void internalTick(long now){
    // With time events every 60 seconds, this fires once two have been missed, e.g. 125 seconds
    // since the last one, and it adds a problem on every tick until one arrives.
    if ((int)(now - lastEvent) / 1000 > (2*externalTimeTickSecs)) potentialProblem("Failed to receive tick from server.");
    if ((int)(now - lastPing) / 1000 > pingSecs){
      try{  
        t3.services.admin().ping(pingMsg);
        say("ping.");
        // lastPing moves only on success, so a failed ping is retried on each following tick, and
        // each failure adds a problem.
        lastPing = now;
        reachedServer();
      }catch(Exception e){  
        potentialProblem("Failed to ping server");
        e.printStackTrace();
      }
    }
  }
  /**
   * Records the arrival time that internalTick compares against the two-tick limit.
   */
  void externalTick(EventMessageDef evMsg){
    lastEvent = System.currentTimeMillis();
    reachedServer();
  }
  public void run(){
    while(true){
      //  ramp up internal counter.
      tick++;
      internalTick(System.currentTimeMillis());
      // measure time left till next tick, skipping ticks already passed
      long  sleepTime;
      // Steps timebase by whole intervals until it lies in the future, so missed ticks are skipped
      // rather than run back to back. For example, 2.5 seconds behind moves it three intervals and
      // sleeps about 0.5 seconds.
      do{
        timebase += interval;
        sleepTime = timebase - System.currentTimeMillis();
      }while(sleepTime <= 0);
      // An interrupt only cuts the sleep short; the loop carries on.
      try{ Thread.currentThread().sleep(sleepTime); }catch(InterruptedException e){}
    }
  }
  /**
   * Both registrations share one Action on this object, so events are told apart by comparing the
   * registration reference. Log events print their Entry parameter in angle brackets, and any
   * error reading it is dropped silently.
   */
  public void action(EventMessageDef anEvent) {
    EventRegistrationDef  reg = anEvent.getRegistration();
    if(reg  == timeReg){
      externalTick(anEvent);
    }else if(reg == logReg){
      try{
        ParamSet params= anEvent.getParameters();
        String entry = params.getParam("Entry").asString();
        say(new StringBuffer().append("<").append(entry).append(">").toString());
      }catch(Exception e){
      }
    } else say(new StringBuffer("Unknown event received").append(anEvent.dump()).toString());
  }
  public void registerInit(ParamSet param) {}
  /**
   * Any failure during registration ends the whole process with status -1, since the watchdog
   * cannot work without events.
   */
  void makeRegistrations(){
    try{
      Action        timeAction    = new Action(this);
      ParamSet      timeParamSet = new ParamSet();
      Evaluate      timeEvaluator = new Evaluate("weblogic.event.evaluators.EvaluateTime",timeParamSet);
      timeParamSet.setParam("UNITS","SEC");
      timeParamSet.setParam("INTERVAL",externalTimeTickSecs);
      timeReg = t3.services.events().getEventRegistration (
         "WEBLOGIC.TIME",// event category
          timeEvaluator, // evaluate
          timeAction,    // action
          true,          // one time execution
          true,          // UserInteraction
          -1             // time of expiration of this registration
      );
      timeReg.register();
      // EvaluateTrue with no parameters accepts every WEBLOGIC.LOG event.
      Evaluate      logEvaluator = new Evaluate("weblogic.event.evaluators.EvaluateTrue"); // match all log msgs
      logReg = t3.services.events().getEventRegistration (
         "WEBLOGIC.LOG",// event category
          logEvaluator, // evaluate
          timeAction,    // action
          true,          // one time execution
          true,          // UserInteraction
          -1             // time of expiration of this registration
      );
      logReg.register();
      System.out.println("registered");
    }catch(Exception e){ 
      System.out.println(new StringBuffer().append("Registration failed").append(e).toString()); 
      e.printStackTrace(); 
      System.exit(-1); 
    }
  }
  static final void say(String s){ System.out.println(s); }
  /**
   * t3 must already be connected. The field is assigned in the same expression that enables the
   * server watchdog with the 60-second period also used for time events.
   */
  WatchDog(T3Client t3) throws Exception{
    (this.t3 = t3). services.admin().enableWatchDog(externalTimeTickSecs);
    // register for incoming WLS events

    makeRegistrations();
  }
  /**
   * Expects a T3 URL, a user name and a password; a missing argument ends in the usage message.
   * Nothing in this class notifies dog, so the main thread waits for good while the tick thread
   * runs.
   */
  public static void main(String argv[]){ 
    try{
      T3User    user = new T3User(argv[1],argv[2]);
      T3Client t3 = new T3Client(argv[0], user);
      t3.connect();
      WatchDog dog = new WatchDog(t3);
      Thread watchDogThread = new Thread(dog);
      watchDogThread.start();
      // for ever 
      synchronized(dog) { dog.wait();  }
    }catch(Exception e){ e.printStackTrace(); say("Usage:  java utils.WatchDog <t3 url> system <system password>"); }
  }
}
