// Stand-in for the ad network wrapper's load listener (an ad service, not rebuilt).
package com.google.firebase.app.networks.listeners;

public class NetworkListener {
}
