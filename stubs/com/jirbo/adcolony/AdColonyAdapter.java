// Stand-in for the AdColony mediation adapter: only its class names the network extras of an ad request.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
