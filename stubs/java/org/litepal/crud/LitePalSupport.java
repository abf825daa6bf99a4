package org.litepal.crud;

/**
 * Stand-in for LitePal's base of persisted models, which no registry here serves. The app's
 * models extend it and call none of its members.
 */
public class LitePalSupport {
}
