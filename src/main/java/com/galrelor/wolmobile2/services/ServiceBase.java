/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.galrelor.wolmobile2.services;

public abstract class ServiceBase {
}
