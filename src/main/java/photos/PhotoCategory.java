/*
 * Names three kinds of photo scan: duplicate, similar and screenshot.
 */
package photos;

public enum PhotoCategory {
   DUPLICATE,
   SIMILAR,
   SCREEN_SHOT
}
