/*
 * Stand-in for the ad SDK's error type (the SDK is served by no registry here; ad services get a
 * plain stand-in). The stand-in loader never fails, so nothing creates one.
 */
package com.qq.e.comm.util;

public class AdError {
}
