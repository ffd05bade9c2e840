// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only what the app calls.
package com.anythink.core.api;

/** Stand-in: the SDK's description of a shown ad; the app reads nothing from it. */
public class ATAdInfo {
}
