/*
 * Panel that draws a class-path logo image at its top-left corner, beneath its children, and stays
 * transparent elsewhere.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class Logo extends JPanel{
    
    public Logo(){
        this.setOpaque(false);
    }

    @Override
    public void paint(Graphics g) {
        Image logo = new ImageIcon(getClass().getResource("imagenes/icoFacultad.png")).getImage();
        g.drawImage(logo,0,0,null);
        super.paint(g);
    }
    
}
