// Stand-in for the Facebook SDK's on-device Model, built from a downloaded model file.
package com.facebook.appevents.ml;

public class Model {
}
