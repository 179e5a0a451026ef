/* Plain stand-in for the share service's platform (the service can't be had here). */
package cn.sharesdk.framework;

public class Platform {
}
