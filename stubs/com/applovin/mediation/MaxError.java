// Stand-in for AppLovin MAX's error type (unserved SDK): passed through, never read.
package com.applovin.mediation;

public interface MaxError {
}
