// Stand-in for Jade's IPluginConfig (this stand-in has no options).
package snownee.jade.api.config;

public interface IPluginConfig {
}
