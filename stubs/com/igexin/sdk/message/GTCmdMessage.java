// Stand-in for GeTui push's command result (not served; push is not rebuilt).
package com.igexin.sdk.message;

/**
 * Empty here, while GeTui's command result carries an action code read through getAction.
 */
public class GTCmdMessage {
}
