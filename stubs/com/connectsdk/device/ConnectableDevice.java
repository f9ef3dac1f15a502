// Stand-in for Connect SDK's ConnectableDevice (TV-casting SDK not rebuilt here; no device is ever found).
package com.connectsdk.device;

public class ConnectableDevice {
}
