/*
 * Abstract type with no members that combines the messaging service injector, ServiceComponent and
 * GeneratedComponent.
 */
package app.base2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BasePushReceiver implements cz.garrimex.hry.push.GarrimexMessagingServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
}
