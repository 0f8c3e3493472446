package g.w;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.viewbinding.ViewBinding under its shrunk name.
 */
public interface a extends ViewBinding
{
}
